/*
 * JDBC helpers. One checks that the MySQL driver class is on the classpath. The other reads every
 * table's columns, remarks and key column from the configured database into TableInfo objects,
 * which the per-table generation tasks use.
 */
package com.lq.cli.jdbc;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class JdbcUtil {

    public static void checkMysqlConnectorJar() {
        try {
            Class.forName("com.mysql.jdbc.Driver");
        } catch (ClassNotFoundException e) {
            // The ClassNotFoundException is kept as the cause.
            throw new IllegalStateException("找不到 com.mysql.jdbc.Driver，请添加 mysql-connector-java 依赖", e);
        }
    }

    /**
     * 读取所有表的列、列注释和主键
     */
    public static List<TableInfo> getTableInfos(JdbcConfig jdbcConfig) throws SQLException {
        List<TableInfo> tableInfos = new ArrayList<>();
        // The connection and every result set are closed by try-with-resources. TableInfo keeps
        // only copied strings, so nothing depends on them staying open.
        try (Connection connection = DriverManager.getConnection(jdbcConfig.getUrl(), jdbcConfig.getUserName(), jdbcConfig.getPwd())) {
            DatabaseMetaData metaData = connection.getMetaData();
            // Limits every lookup to the current catalog, which MySQL maps to the database named
            // in the URL.
            String catalog = connection.getCatalog();
            // The pattern % matches every table name, and the type filter TABLE leaves out views.
            try (ResultSet tables = metaData.getTables(catalog, null, "%", new String[]{"TABLE"})) {
                while (tables.next()) {
                    String tableName = tables.getString("TABLE_NAME");
                    List<TableInfo.Column> columns = new ArrayList<>();
                    // JDBC orders getColumns rows by ordinal position, so columns keep their table
                    // order. That order drives the generated fields and the INSERT lists.
                    try (ResultSet resultSet = metaData.getColumns(catalog, null, tableName, "%")) {
                        while (resultSet.next()) {
                            columns.add(new TableInfo.Column(resultSet.getString("COLUMN_NAME"),
                                    resultSet.getString("TYPE_NAME"), resultSet.getString("REMARKS")));
                        }
                    }
                    try (ResultSet resultSet = metaData.getPrimaryKeys(catalog, null, tableName)) {
                        // Only the first key row is used, so a composite key is reduced to one
                        // column. With no key, null is passed and TableInfo falls back to the
                        // first column.
                        tableInfos.add(new TableInfo(tableName, columns, resultSet.next() ? resultSet.getString("COLUMN_NAME") : null));
                    }
                }
            }
        }
        return tableInfos;
    }
}
