package ${package}.service;

import ${package}.bean.${className};
import ${package}.mapper.${className}Mapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.List;

@Service
public class ${className}Service {

    @Autowired
    private ${className}Mapper ${beanName}Mapper;

    public int insert(${className} ${beanName}) {
        return ${beanName}Mapper.insert(${beanName});
    }

    public int deleteById(${idType} id) {
        return ${beanName}Mapper.deleteById(id);
    }

    public int updateById(${className} ${beanName}) {
        return ${beanName}Mapper.updateById(${beanName});
    }

    public ${className} selectById(${idType} id) {
        return ${beanName}Mapper.selectById(id);
    }

    public List<${className}> selectAll() {
        return ${beanName}Mapper.selectAll();
    }
}
