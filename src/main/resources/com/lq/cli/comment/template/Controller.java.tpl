package ${package}.controller;

import ${package}.bean.${className};
import ${package}.service.${className}Service;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.*;

import java.util.List;

@RestController
@RequestMapping("/${beanName}")
public class ${className}Controller {

    @Autowired
    private ${className}Service ${beanName}Service;

    @GetMapping("/{id}")
    public ${className} selectById(@PathVariable ${idType} id) {
        return ${beanName}Service.selectById(id);
    }

    @GetMapping
    public List<${className}> selectAll() {
        return ${beanName}Service.selectAll();
    }

    @PostMapping
    public ${className} insert(@RequestBody ${className} ${beanName}) {
        ${beanName}Service.insert(${beanName});
        return ${beanName};
    }

    @PutMapping
    public int updateById(@RequestBody ${className} ${beanName}) {
        return ${beanName}Service.updateById(${beanName});
    }

    @DeleteMapping("/{id}")
    public int deleteById(@PathVariable ${idType} id) {
        return ${beanName}Service.deleteById(id);
    }
}
