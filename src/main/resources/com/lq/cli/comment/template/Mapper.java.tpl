package ${package}.mapper;

import ${package}.bean.${className};
import org.apache.ibatis.annotations.Mapper;

import java.util.List;

@Mapper
public interface ${className}Mapper {

    int insert(${className} ${beanName});

    int deleteById(${idType} id);

    int updateById(${className} ${beanName});

    ${className} selectById(${idType} id);

    List<${className}> selectAll();
}
