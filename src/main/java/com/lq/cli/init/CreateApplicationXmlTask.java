/*
 * Writes src/main/resources/application.xml under the project path. It puts the datasource URL,
 * credentials and a fixed MySQL driver class into a Properties object, adds the Druid pool type
 * only when Druid is on, and sets the MyBatis mapper location. It then stores everything in Java's
 * XML properties format.
 */
package com.lq.cli.init;

import com.lq.cli.comment.FileUtil;
import com.lq.cli.comment.TaskArgs;
import com.lq.cli.jdbc.JdbcConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Properties 的 XML 格式
 */
public class CreateApplicationXmlTask implements Runnable {

    private final TaskArgs taskArgs;

    public CreateApplicationXmlTask(TaskArgs taskArgs) {
        this.taskArgs = taskArgs;
    }

    @Override
    public void run() {
        JdbcConfig jdbcConfig = taskArgs.jdbcConfig;
        Properties properties = new Properties();
        // Properties rejects null values, so the JdbcConfig must have a user name and password
        // set, or this throws NullPointerException.
        properties.setProperty("spring.datasource.url", jdbcConfig.getUrl());
        properties.setProperty("spring.datasource.username", jdbcConfig.getUserName());
        properties.setProperty("spring.datasource.password", jdbcConfig.getPwd());
        // The same driver class that JdbcUtil.checkMysqlConnectorJar looks for.
        properties.setProperty("spring.datasource.driver-class-name", "com.mysql.jdbc.Driver");
        if (taskArgs.cliConfig.isUseDruid()) {
            properties.setProperty("spring.datasource.type", "com.alibaba.druid.pool.DruidDataSource");
        }
        // Points at resources/mapper, where CreateMapperXmlTask writes its XML files.
        properties.setProperty("mybatis.mapper-locations", "classpath:mapper/*.xml");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // storeToXML escapes & in the URL as &amp;, which the test checks. The bytes are
            // encoded and decoded as UTF-8, then re-encoded as UTF-8 by write.
            properties.storeToXML(out, null, "UTF-8");
            FileUtil.write(taskArgs.projectPath + "/src/main/resources/application.xml", out.toString("UTF-8"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
