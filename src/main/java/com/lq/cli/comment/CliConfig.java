/*
 * Holds the options that steer project generation: dependency versions, whether log4j2 and the
 * Druid pool are used along with the Druid monitor login, and whether controller and Redis code
 * are produced. Values are set on the nested Builder, which starts from fixed defaults, and copied
 * once into a CliConfig whose fields have no setters. SpringBootCli substitutes a default-built
 * instance when none is supplied and reads isUseRedis and isGenerateController to decide which
 * tasks to submit.
 */
package com.lq.cli.comment;

public class CliConfig {

    /**
     * springBoot版本 默认 2.1.2.RELEASE
     */
    private String springBootVersion;
    /**
     * 使用 log4j2 日志默认 true
     */
    private boolean useLog4j2;
    /**
     * mybatis-spring-boot版本 默认 1.3.2
     */
    private String mybatisVersion;
    /**
     * mysql-connector 版本 默认 5.1.39
     */
    private String mysqlConnectorVersion;
    /**
     * 使用 druid 数据库连接池 默认 true
     */
    private boolean useDruid;
    /**
     * druid 版本 默认 1.1.12
     */
    private String druidVersion;
    /**
     * druid开启监控 登录账户 默认 admin
     */
    private String druidMonitorUsername;
    /**
     * druid开启监控 登录密码 默认 123456
     */
    private String druidMonitorPwd;
    /**
     * fastJson版本 默认 1.2.47
     */
    private String fastJsonVersion;
    /**
     * 生成 controller 默认 false
     */
    private boolean generateController;
    /**
     * 生成 fastJson 序列化和反序列化 redis工具 默认false
     */
    private boolean useRedis;

    /**
     * Copies each builder value into this instance, so changing the builder afterwards does not
     * alter a CliConfig already built.
     */
    private CliConfig(Builder builder) {
        this.springBootVersion = builder.springBootVersion;
        this.useLog4j2 = builder.useLog4j2;
        this.mybatisVersion = builder.mybatisVersion;
        this.mysqlConnectorVersion = builder.mysqlConnectorVersion;
        this.useDruid = builder.useDruid;
        this.druidVersion = builder.druidVersion;
        this.druidMonitorUsername = builder.druidMonitorUsername;
        this.druidMonitorPwd = builder.druidMonitorPwd;
        this.fastJsonVersion = builder.fastJsonVersion;
        this.generateController = builder.generateController;
        this.useRedis = builder.useRedis;
    }

    public String getSpringBootVersion() {
        return springBootVersion;
    }

    public boolean isUseLog4j2() {
        return useLog4j2;
    }

    public String getMybatisVersion() {
        return mybatisVersion;
    }

    public String getMysqlConnectorVersion() {
        return mysqlConnectorVersion;
    }

    public boolean isUseDruid() {
        return useDruid;
    }

    public String getDruidVersion() {
        return druidVersion;
    }

    public String getDruidMonitorUsername() {
        return druidMonitorUsername;
    }

    public String getDruidMonitorPwd() {
        return druidMonitorPwd;
    }

    public String getFastJsonVersion() {
        return fastJsonVersion;
    }

    /**
     * Read by initSpringBoot only; generateControllerByTableName submits controller tasks without
     * consulting it.
     */
    public boolean isGenerateController() {
        return generateController;
    }

    /**
     * When true, generateMybatisByTableName first runs CheckUtil.checkRedis, and both MyBatis
     * generation paths add a CreateRedisConfigTask for the selected tables.
     */
    public boolean isUseRedis() {
        return useRedis;
    }

    /**
     * Every field starts at the default noted on it, so build with no setter calls yields the same
     * configuration SpringBootCli uses when no CliConfig is given.
     */
    public static class Builder {
        /**
         * springBoot版本 默认 2.1.2.RELEASE
         */
        private String springBootVersion = "2.1.2.RELEASE";

        /**
         * 使用 log4j2 日志默认 true
         */
        private boolean useLog4j2 = true;

        /**
         * mybatis-spring-boot版本 默认 1.3.2
         */
        private String mybatisVersion = "1.3.2";

        /**
         * mysql-connector 版本 默认 5.1.39
         */
        private String mysqlConnectorVersion = "5.1.39";

        /**
         * 使用 druid 数据库连接池 默认 true
         */
        private boolean useDruid = true;

        /**
         * druid 版本 默认 1.1.12
         */
        private String druidVersion = "1.1.12";
        /**
         * druid开启监控 登录账户 默认 admin
         */
        private String druidMonitorUsername = "admin";
        /**
         * druid开启监控 登录密码 默认 123456
         */
        private String druidMonitorPwd = "123456";

        /**
         * fastJson版本 默认 1.2.47
         */
        private String fastJsonVersion = "1.2.47";

        /**
         * 生成 controller 默认 false
         */
        private boolean generateController = false;

        /**
         * 生成 fastJson 序列化和反序列化 redis工具 默认false
         */
        private boolean useRedis = false;

        public Builder setSpringBootVersion(String springBootVersion) {
            this.springBootVersion = springBootVersion;
            return this;
        }

        public Builder setUseLog4j2(boolean useLog4j2) {
            this.useLog4j2 = useLog4j2;
            return this;
        }

        public Builder setMybatisVersion(String mybatisVersion) {
            this.mybatisVersion = mybatisVersion;
            return this;
        }

        public Builder setMysqlConnectorVersion(String mysqlConnectorVersion) {
            this.mysqlConnectorVersion = mysqlConnectorVersion;
            return this;
        }

        /**
         * Sets all four Druid values in one call; an argument passed as null replaces its default
         * with null rather than keeping it.
         */
        public Builder setDruid(boolean use, String version, String monitorUsername, String monitorPassword) {
            this.useDruid = use;
            this.druidVersion = version;
            this.druidMonitorUsername = monitorUsername;
            this.druidMonitorPwd = monitorPassword;
            return this;
        }

        public Builder setFastJsonVersion(String fastJsonVersion) {
            this.fastJsonVersion = fastJsonVersion;
            return this;
        }

        public Builder setGenerateController(boolean generateController) {
            this.generateController = generateController;
            return this;
        }

        /**
         * Setters return this so calls can be chained before build.
         */
        public Builder setUseRedis(boolean useRedis) {
            this.useRedis = useRedis;
            return this;
        }

        /**
         * May be called repeatedly; each call gives an independent CliConfig reflecting the
         * builder's values at that moment.
         */
        public CliConfig build() {
            return new CliConfig(this);
        }
    }

    @Override
    public String toString() {
        // Lists all eleven fields in declaration order, with string values quoted and booleans
        // bare.
        return "CliConfig{" +
                "springBootVersion='" + springBootVersion + '\'' +
                ", useLog4j2=" + useLog4j2 +
                ", mybatisVersion='" + mybatisVersion + '\'' +
                ", mysqlConnectorVersion='" + mysqlConnectorVersion + '\'' +
                ", useDruid=" + useDruid +
                ", druidVersion='" + druidVersion + '\'' +
                ", druidMonitorUsername='" + druidMonitorUsername + '\'' +
                ", druidMonitorPwd='" + druidMonitorPwd + '\'' +
                ", fastJsonVersion='" + fastJsonVersion + '\'' +
                ", generateController=" + generateController +
                ", useRedis=" + useRedis +
                '}';
    }
}
