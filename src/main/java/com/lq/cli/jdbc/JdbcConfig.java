/*
 * Immutable connection settings made through a Builder. The URL always points to MySQL on
 * localhost port 3306 with the given database name, Unicode UTF-8 and SSL off. The user name and
 * password are passed through unchanged.
 */
package com.lq.cli.jdbc;

public class JdbcConfig {

    private final String url;
    private final String userName;
    private final String pwd;

    private JdbcConfig(Builder builder) {
        this.url = "jdbc:mysql://localhost:3306/" + builder.dbName + "?useUnicode=true&characterEncoding=utf8&useSSL=false";
        this.userName = builder.userName;
        this.pwd = builder.pwd;
    }

    public String getUrl() {
        return url;
    }

    public String getUserName() {
        return userName;
    }

    public String getPwd() {
        return pwd;
    }

    public static class Builder {
        private String userName;
        private String pwd;
        private String dbName;

        /**
         * All three values are given here; the Builder has no setters.
         */
        public Builder(String userName, String pwd, String dbName) {
            this.userName = userName;
            this.pwd = pwd;
            this.dbName = dbName;
        }

        public JdbcConfig build() {
            return new JdbcConfig(this);
        }
    }
}
