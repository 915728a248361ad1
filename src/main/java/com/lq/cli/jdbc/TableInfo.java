/*
 * Holds one table's metadata and derives Java names from it. Snake_case table and column names
 * become camelCase bean and field names and capitalized class names. SQL type names are mapped to
 * Java type names, and the key column is chosen from the column list. TableTask compares that key
 * to the listed columns by identity.
 */
package com.lq.cli.jdbc;

import java.util.Arrays;
import java.util.List;

/**
 * 数据库表信息：表名、类名、列和主键（没有主键时取第一列）
 */
public class TableInfo {

    private final String tableName;
    /**
     * user_info -> userInfo, UserInfo
     */
    public final String beanName;
    public final String className;
    public final List<Column> columns;
    public final Column primaryKey;

    TableInfo(String tableName, List<Column> columns, String primaryKeyName) {
        this.tableName = tableName;
        // user_info gives userInfo and then UserInfo; tag gives tag and then Tag.
        this.beanName = toCamelCase(tableName);
        this.className = capitalize(beanName);
        this.columns = columns;
        // The name match is case-sensitive, and a null key name matches nothing. orElse evaluates
        // columns.get(0) eagerly, so a table with no columns throws IndexOutOfBoundsException even
        // when a key exists.
        this.primaryKey = columns.stream()
                .filter(column -> column.columnName.equals(primaryKeyName))
                .findFirst()
                .orElse(columns.get(0));
    }

    /**
     * user_name -> userName
     */
    private static String toCamelCase(String name) {
        StringBuilder builder = new StringBuilder();
        // Only the first non-empty word keeps its case. For "_a_b", split gives "", "a" and "b";
        // the builder is still empty when "a" arrives, so the result is "aB". Doubled underscores
        // give empty words, which capitalize returns unchanged.
        for (String word : name.split("_")) {
            builder.append(builder.length() == 0 ? word : capitalize(word));
        }
        return builder.toString();
    }

    public static String capitalize(String word) {
        // The empty check avoids charAt(0) failing. Only the first character changes, so userName
        // gives UserName.
        return word.isEmpty() ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1);
    }

    public String getTableName() {
        return tableName;
    }

    public static class Column {
        /**
         * 数据库类型 -> Java 类型，其它类型都是 String
         */
        private static final String[][] TYPES = {
                {"tinyint|smallint|int", "Integer"}, {"bigint", "Long"}, {"bit|boolean", "Boolean"},
                {"float", "Float"}, {"double", "Double"}, {"decimal|numeric", "java.math.BigDecimal"},
                {"date|time|datetime|timestamp", "java.util.Date"}, {"binary|blob", "byte[]"}};

        public final String columnName;
        public final String fieldName;
        public final String javaType;
        public final String comment;

        Column(String columnName, String typeName, String comment) {
            this.columnName = columnName;
            this.fieldName = toCamelCase(columnName);
            // Lowercases the name and cuts it at the first space or parenthesis, so "BIGINT
            // UNSIGNED" gives bigint and "DECIMAL(10,2)" gives decimal.
            String type = typeName.toLowerCase().split("[ (]")[0];
            this.javaType = Arrays.stream(TYPES).filter(types -> type.matches(types[0])).map(types -> types[1])
                    .findFirst().orElse("String");
            // The remark may be null or empty; TableTask then writes no Javadoc for the field.
            this.comment = comment;
        }
    }
}
