/*
 * Writes one file per table. For each TableInfo it builds a map of placeholders from the table's
 * names, its key column and its column list. It fills the output path pattern and the named
 * template from that same map, then writes the file. Subclasses fix only the template name and the
 * path pattern. TaskArgs supplies the project path, root package path and package name used by
 * every task, and run works through the tables one after another on the calling thread.
 */
package com.lq.cli.comment;

import com.lq.cli.jdbc.TableInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * 每张表用模板写一个文件
 */
public class TableTask implements Runnable {

    private final TaskArgs taskArgs;
    private final List<TableInfo> tableInfos;
    /**
     * Template name without the .tpl suffix, looked up by FileUtil.render.
     */
    private final String template;
    /**
     * 例如 ${root}mapper/${className}Mapper.java
     */
    private final String filePath;

    public TableTask(TaskArgs taskArgs, List<TableInfo> tableInfos, String template, String filePath) {
        this.taskArgs = taskArgs;
        this.tableInfos = tableInfos;
        this.template = template;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        for (TableInfo tableInfo : tableInfos) {
            Map<String, String> vars = vars(tableInfo);
            // The path is filled from the same map as the template. Patterns append directly after
            // ${root}, so rootPackagePath must end with a separator.
            FileUtil.write(FileUtil.fill(filePath, vars), FileUtil.render(template, vars));
        }
    }

    private Map<String, String> vars(TableInfo tableInfo) {
        // TableInfo picks the key from this same columns list, falling back to the first column,
        // so the identity checks below find exactly one key column.
        TableInfo.Column id = tableInfo.primaryKey;
        List<TableInfo.Column> columns = tableInfo.columns;
        Map<String, String> vars = new HashMap<>();
        vars.put("project", taskArgs.projectPath);
        vars.put("root", taskArgs.rootPackagePath);
        vars.put("package", taskArgs.packageName);
        vars.put("tableName", tableInfo.getTableName());
        vars.put("className", tableInfo.className);
        vars.put("beanName", tableInfo.beanName);
        vars.put("idType", id.javaType);
        vars.put("idColumn", id.columnName);
        vars.put("idField", id.fieldName);
        // The key column becomes an <id> element and the others become <result> elements, each
        // indented and on its own line with no extra separator. For user_info this gives <id
        // column="id" property="id"/> and then <result column="user_name" property="userName"/>.
        vars.put("resultMap", join(columns.stream(), column -> "        <" + (column == id ? "id" : "result") +
                " column=\"" + column.columnName + "\" property=\"" + column.fieldName + "\"/>\n", ""));
        // columns and values use the same column order, so an INSERT lines up. For user_info they
        // are "id, user_name, balance, created_at" and "#{id}, #{userName}, #{balance},
        // #{createdAt}".
        vars.put("columns", join(columns.stream(), column -> column.columnName, ", "));
        vars.put("values", join(columns.stream(), column -> "#{" + column.fieldName + "}", ", "));
        // The key column is left out of the SET list. For tag this gives "content = #{content}",
        // and tag_id stays for the WHERE clause.
        vars.put("sets", join(columns.stream().filter(column -> column != id),
                column -> column.columnName + " = #{" + column.fieldName + "}", ", "));
        // A Javadoc block is added only when the column remark is non-empty, and the remark is
        // copied as written. Fields are separated by blank lines.
        vars.put("fields", join(columns.stream(), column ->
                (column.comment == null || column.comment.isEmpty() ? "" : "    /**\n     * " + column.comment + "\n     */\n") +
                "    private " + column.javaType + " " + column.fieldName + ";\n", "\n"));
        // Adds a getter and setter per column. The field name is capitalized after get or set, so
        // userName gives getUserName and setUserName.
        vars.put("methods", join(columns.stream(), column -> {
            String name = column.fieldName;
            String upperName = TableInfo.capitalize(name);
            return "    public " + column.javaType + " get" + upperName + "() {\n        return " + name + ";\n    }\n\n" +
                    "    public void set" + upperName + "(" + column.javaType + " " + name + ") {\n" +
                    "        this." + name + " = " + name + ";\n    }\n";
        }, "\n"));
        return vars;
    }

    /**
     * Maps each element and joins the results with the delimiter. An empty stream gives an empty
     * string.
     */
    private static <T> String join(Stream<T> stream, Function<T, String> mapper, String delimiter) {
        return stream.map(mapper).collect(Collectors.joining(delimiter));
    }
}
