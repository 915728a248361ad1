package ${package}.bean;

public class ${className} {

${fields}
${methods}}
