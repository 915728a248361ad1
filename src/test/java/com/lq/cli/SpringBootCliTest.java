/*
 * Integration tests against a local MySQL server. A shared database with two tables is created
 * once for the whole class. Before each test, a tiny class is compiled into a new temporary
 * directory and loaded from there, and that class is handed to SpringBootCli. Each test then calls
 * one generation entry point and checks which files appear in that directory, which do not, and
 * what text they contain.
 */
package com.lq.cli;

import com.lq.cli.comment.CliConfig;
import com.lq.cli.jdbc.JdbcConfig;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import javax.tools.ToolProvider;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;

import static org.junit.Assert.*;

public class SpringBootCliTest {

    /**
     * Generated sources are expected in the folder that matches the compiled class's package,
     * demo.
     */
    private static final String JAVA = "src/main/java/demo/";
    private File project;
    private Class<?> anchor;

    @BeforeClass
    public static void createTables() throws Exception {
        // The URL names no database, so the connection can create cli_test itself.
        try (Connection connection = DriverManager.getConnection("jdbc:mysql://localhost:3306/?useSSL=false", "cli", "cli")) {
            // user_info has an auto-increment key as its first column, a remark, a decimal and a
            // datetime. tag puts its key second and has no remarks, so the key must come from
            // metadata rather than the first-column fallback.
            for (String sql : new String[]{"CREATE OR REPLACE DATABASE cli_test",
                    "CREATE TABLE cli_test.user_info (id BIGINT AUTO_INCREMENT PRIMARY KEY, user_name TEXT COMMENT '用户名', balance DECIMAL, created_at DATETIME)",
                    "CREATE TABLE cli_test.tag (content TEXT, tag_id INT PRIMARY KEY)"}) {
                connection.createStatement().execute(sql);
            }
        }
    }

    @Before
    public void compileAnchor() throws Exception {
        // A new directory per test keeps files from one test from satisfying another test's
        // checks.
        project = Files.createTempDirectory("cli").toFile();
        File classes = new File(project, "target/classes");
        File source = new File(project, "App.java");
        Files.write(source.toPath(), "package demo; public class App {}".getBytes());
        // Compiles App.java into target/classes; the compiler's exit code is not checked.
        ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.getPath(), source.getPath());
        // The class is loaded through its own class loader, so its location is the temporary
        // project.
        anchor = new URLClassLoader(new URL[]{classes.toURI().toURL()}).loadClass("demo.App");
    }

    /**
     * Every test uses the cli_test database and only varies the CliConfig.
     */
    private SpringBootCli cli(CliConfig.Builder cliConfig) {
        return new SpringBootCli.Builder(anchor, new JdbcConfig.Builder("cli", "cli", "cli_test").build())
                .setCliConfig(cliConfig.build()).build();
    }

    /**
     * Reads the file as UTF-8 and checks that it contains each fragment, using the path as the
     * failure message. It returns the text for further checks, and a missing file fails with an
     * IOException.
     */
    private String assertFile(String path, String... expected) throws Exception {
        String content = new String(Files.readAllBytes(new File(project, path).toPath()), "UTF-8");
        Arrays.stream(expected).forEach(text -> assertTrue(path, content.contains(text)));
        return content;
    }

    private void assertNoFiles(String... paths) {
        Arrays.stream(paths).forEach(path -> assertFalse(path, new File(project, path).exists()));
    }

    @Test
    public void initSpringBootExcludesTable() throws Exception {
        // Log4j2 is off while Controller and Redis are on. The expectations show that the named
        // table tag gets only a bean, and user_info gets every per-table file.
        cli(new CliConfig.Builder().setUseLog4j2(false).setGenerateController(true).setUseRedis(true)).initSpringBoot("tag");
        // Druid is expected in the pom without being set, Redis is expected because it was turned
        // on, and Log4j2 must be absent.
        assertFalse(assertFile("pom.xml", "<artifactId>druid<", "spring-boot-starter-data-redis").contains("log4j2"));
        // The & in the URL appears escaped because the file is an XML properties file.
        assertFile("src/main/resources/application.xml", "cli_test?useUnicode=true&amp;");
        assertFile(JAVA + "config/DruidConfig.java", "\"123456\"");
        // BIGINT maps to Long, DECIMAL to BigDecimal, and the column remark appears as the field's
        // Javadoc.
        assertFile(JAVA + "bean/UserInfo.java", "private java.math.BigDecimal balance;", "private Long id;", "用户名");
        assertFile(JAVA + "bean/Tag.java");
        // The INSERT lists follow the table's column order.
        assertFile("src/main/resources/mapper/UserInfoMapper.xml", "(id, user_name, balance, created_at) VALUES (#{id}, #{userName}, #{balance}, #{createdAt})");
        assertFile(JAVA + "mapper/UserInfoMapper.java");
        assertFile(JAVA + "service/UserInfoService.java");
        assertFile(JAVA + "controller/UserInfoController.java", "@RequestMapping(\"/userInfo\")");
        assertFile(JAVA + "config/UserInfoRedisConfig.java");
        assertNoFiles(JAVA + "mapper/TagMapper.java", JAVA + "service/TagService.java", JAVA + "controller/TagController.java",
                JAVA + "config/TagRedisConfig.java", "src/main/resources/mapper/TagMapper.xml");
    }

    @Test
    public void generateMybatisByTableName() throws Exception {
        File pom = new File(project, "pom.xml");
        // The pom holds only fastjson, so the Redis check must fail and name the missing starter.
        Files.write(pom.toPath(), "<artifactId>fastjson</artifactId>".getBytes());
        Exception e = assertThrows(IllegalStateException.class,
                () -> cli(new CliConfig.Builder().setUseRedis(true)).generateMybatisByTableName("tag"));
        assertTrue(e.getMessage().contains("spring-boot-starter-data-redis"));
        Files.write(pom.toPath(), "<artifactId>spring-boot-starter-data-redis</artifactId><artifactId>fastjson</artifactId>".getBytes());
        // With both dependencies present, output is limited to tag, apart from beans, which are
        // written for every table.
        cli(new CliConfig.Builder().setUseRedis(true).setGenerateController(true)).generateMybatisByTableName("tag");
        assertFile(JAVA + "bean/UserInfo.java");
        // tag_id is INT, so the key type is Integer.
        assertFile(JAVA + "mapper/TagMapper.java", "Tag selectById(Integer id);");
        // The key column is left out of SET and used in WHERE, even though it is not the first
        // column.
        assertFile("src/main/resources/mapper/TagMapper.xml", "UPDATE tag SET content = #{content} WHERE tag_id = #{tagId}");
        assertFile(JAVA + "service/TagService.java");
        assertFile(JAVA + "config/TagRedisConfig.java");
        // No controller is expected here despite the flag, and application.xml is not written by
        // this entry point.
        assertNoFiles(JAVA + "mapper/UserInfoMapper.java", JAVA + "controller/TagController.java", "src/main/resources/application.xml");
    }

    @Test
    public void generateControllerByTableName() throws Exception {
        SpringBootCli cli = cli(new CliConfig.Builder());
        File mapper = new File(project, JAVA + "mapper");
        // Creates the demo folder so that a plain file can take the name the mapper folder needs.
        mapper.getParentFile().mkdirs();
        mapper.createNewFile();
        // Directory creation fails on the plain file, and the test expects that failure to surface
        // as ExecutionException.
        assertThrows(ExecutionException.class, () -> cli.initSpringBoot("tag"));
        mapper.delete();
        // After the file is removed, only user_info gets a controller, while beans are still
        // written for every table.
        cli.generateControllerByTableName("user_info");
        assertFile(JAVA + "bean/Tag.java");
        assertFile(JAVA + "controller/UserInfoController.java");
        assertNoFiles(JAVA + "controller/TagController.java", JAVA + "mapper/UserInfoMapper.java");
    }
}
