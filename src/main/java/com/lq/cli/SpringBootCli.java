/*
 * Drives generation of a Spring Boot project skeleton and MyBatis code from a MySQL schema,
 * deriving the project root, source root and base package from one class of the target project. A
 * TaskArgs value built once in the constructor is shared by every generation task, and the tasks
 * run on a small fixed daemon pool. Each public generate method first runs the connector check,
 * then blocks on CreateJavaBeanTask to obtain the table list, then submits per-table tasks, and
 * finally waits on all of them through awaitTasks. The futures list is filled and drained on the
 * calling thread.
 */
package com.lq.cli;

import com.lq.cli.comment.CheckUtil;
import com.lq.cli.comment.CliConfig;
import com.lq.cli.comment.TaskArgs;
import com.lq.cli.init.CreateApplicationXmlTask;
import com.lq.cli.init.CreateConfigTask;
import com.lq.cli.init.CreatePomXmlTask;
import com.lq.cli.jdbc.JdbcConfig;
import com.lq.cli.jdbc.JdbcUtil;
import com.lq.cli.jdbc.TableInfo;
import com.lq.cli.mybatis.CreateControllerTask;
import com.lq.cli.mybatis.CreateJavaBeanTask;
import com.lq.cli.mybatis.CreateMapperTask;
import com.lq.cli.mybatis.CreateMapperXmlTask;
import com.lq.cli.mybatis.CreateServiceTask;
import com.lq.cli.other.CreateRedisConfigTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class SpringBootCli {

    /**
     * Lazily created singleton shared by both getInstance overloads; once set, it is returned and
     * later arguments are not used.
     */
    private static SpringBootCli instance = null;

    /**
     * Per-instance settings handed to every task; filled in the constructor and read by tasks
     * running on pool threads.
     */
    private final TaskArgs taskArgs = new TaskArgs();
    private final ExecutorService executorService;
    // 已提交、尚未等待的任务
    private final List<Future<?>> futures = new ArrayList<>();

    private SpringBootCli(Builder builder) {
        taskArgs.jdbcConfig = builder.jdbcConfig;
        // A null CliConfig falls back to all Builder defaults, so the methods below can read
        // cliConfig without null checks.
        taskArgs.cliConfig = builder.cliConfig == null ? new CliConfig.Builder().build() : builder.cliConfig;

        // getResource("") resolves to the compiled package directory of the anchor class, e.g.
        // /work/app/target/classes/com/lq/demo; the project root is everything before the first
        // /target/ segment, here /work/app. If that segment is absent, indexOf returns -1 and
        // substring throws StringIndexOutOfBoundsException.
        String path = new File(builder.aClass.getResource("").getPath()).getPath();
        taskArgs.projectPath = path.substring(0, path.indexOf(File.separator + "target" + File.separator));

        // Rebuilds the anchor's source path under src/main/java by turning the dots of its
        // qualified name into separators, e.g. com.lq.demo.App becomes
        // /work/app/src/main/java/com/lq/demo/App.java.
        String filePath = taskArgs.projectPath +
                File.separator + "src" +
                File.separator + "main" +
                File.separator + "java" +
                File.separator + new File(builder.aClass.getName()).getPath().replace(".", File.separator) + ".java";
        // Removing the simple file name leaves the package directory with a trailing separator,
        // /work/app/src/main/java/com/lq/demo/ in the example.
        taskArgs.rootPackagePath = filePath.replace(builder.aClass.getSimpleName() + ".java", "");

        taskArgs.packageName = builder.aClass.getPackage().getName();

        // Pool size is one more than the processor count, capped at 4: two processors give 3
        // threads, eight give 4.
        int threadNumber = Math.min(Runtime.getRuntime().availableProcessors() + 1, 4);
        // 守护线程：每次生成都等任务结束，池不关闭，同一实例可多次生成
        executorService = Executors.newFixedThreadPool(threadNumber, runnable -> {
            Thread thread = new Thread(runnable);
            thread.setDaemon(true);
            return thread;
        });
    }

    /**
     * Same as the five-argument overload with a default-built CliConfig.
     */
    public static SpringBootCli getInstance(Class<?> clazz, String jdbcUserName, String jdbcPwd, String dbName) {
        return getInstance(clazz, jdbcUserName, jdbcPwd, dbName, new CliConfig.Builder().build());
    }

    /**
     * Double-checked lock so only the first caller builds the instance; the JDBC config comes from
     * that first call's credentials and database name only.
     */
    public static SpringBootCli getInstance(Class<?> clazz, String jdbcUserName, String jdbcPwd, String dbName, CliConfig cliConfig) {
        if (instance == null) {
            synchronized (SpringBootCli.class) {
                if (instance == null) {
                    JdbcConfig jdbcConfig = new JdbcConfig.Builder(jdbcUserName, jdbcPwd, dbName).build();
                    instance = new SpringBootCli.Builder(clazz, jdbcConfig)
                            .setCliConfig(cliConfig)
                            .build();
                }
            }
        }

        return instance;
    }

    /**
     * 生成 springBoot框架，以及 bean对象、mybatis配套代码
     *
     * @param filterMybatisTableNames 需要排除的表名
     * @throws Exception
     */
    public void initSpringBoot(String... filterMybatisTableNames) throws Exception {

        try {
            // If this check throws, nothing has been submitted yet, so awaitTasks finds an empty
            // list.
            JdbcUtil.checkMysqlConnectorJar();

            // 生成 pom.xml、application.xml、和 config目录下的配置文件
            submit(new CreatePomXmlTask(taskArgs));
            submit(new CreateConfigTask(taskArgs));
            submit(new CreateApplicationXmlTask(taskArgs));

            // javaBean需要得到 TableInfo，因此是阻塞生成
            Future<List<TableInfo>> listFuture = executorService.submit(new CreateJavaBeanTask(taskArgs));
            // Blocks until the bean task finishes while the three file tasks keep running; if it
            // fails, the finally block still waits for them before the exception leaves.
            List<TableInfo> tableInfos = listFuture.get();

            // A null table list skips all MyBatis, Redis and controller tasks, leaving only the
            // three project files.
            if (tableInfos != null) {
                // 根据表名过滤需要生成 mybatis代码的表
                if (filterMybatisTableNames != null && filterMybatisTableNames.length > 0) {
                    // Excluded names are matched exactly against getTableName; excluding "log"
                    // drops only a table named log, and names with no table have no effect.
                    List<String> tableNames = Arrays.asList(filterMybatisTableNames);
                    tableInfos = tableInfos.stream()
                            .filter(tableInfo -> !tableNames.contains(tableInfo.getTableName()))
                            .collect(Collectors.toList());
                }

                // 多线程异步生成
                if (taskArgs.cliConfig.isUseRedis()) {
                    submit(new CreateRedisConfigTask(taskArgs, tableInfos));
                }

                submit(new CreateMapperTask(taskArgs, tableInfos));
                submit(new CreateServiceTask(taskArgs, tableInfos));
                submit(new CreateMapperXmlTask(taskArgs, tableInfos));
                if (taskArgs.cliConfig.isGenerateController()) {
                    submit(new CreateControllerTask(taskArgs, tableInfos));
                }
            }
        } finally {
            // Runs on success and failure alike so every submitted task finishes, and the list is
            // cleared, before the method returns.
            awaitTasks();
        }
    }

    /**
     * 根据数据库表名生成 mybatis代码
     *
     * @param tableNames 需要生成代码的 数据库表名
     * @throws Exception
     */
    public void generateMybatisByTableName(String tableName, String... tableNames) throws Exception {

        // This check runs before the connector check and before any task is submitted, so it can
        // stop the call before any generation starts.
        if (taskArgs.cliConfig.isUseRedis()) {
            // 生成 redis工具类时候，先进行检查
            CheckUtil checkUtil = new CheckUtil(taskArgs);
            checkUtil.checkRedis();
        }

        generateFilterByTableName(tableInfo -> {
            // Each table gets its own task set over a one-element list, so three matching tables
            // produce nine tasks, or twelve with Redis.
            List<TableInfo> infos = Collections.singletonList(tableInfo);

            submit(new CreateMapperTask(taskArgs, infos));
            submit(new CreateServiceTask(taskArgs, infos));
            submit(new CreateMapperXmlTask(taskArgs, infos));
            if (taskArgs.cliConfig.isUseRedis()) {
                submit(new CreateRedisConfigTask(taskArgs, infos));
            }
        }, tableName, tableNames);
    }

    /**
     * 根据数据库表名生成 controller
     *
     * @param tableNames 需要生成代码的 数据库表名
     */
    public void generateControllerByTableName(String tableName, String... tableNames) throws Exception {
        // Submits one controller task per matched table whether or not generateController is set.
        generateFilterByTableName(tableInfo ->
                submit(new CreateControllerTask(taskArgs, Collections.singletonList(tableInfo))),
                tableName, tableNames);
    }

    /**
     * 根据数据库表名 获取 表信息 并对其进行操作
     *
     * @param consumer 对 表信息的操作
     * @param tableName
     * @param tableNames
     * @throws ExecutionException
     * @throws InterruptedException
     */
    private void generateFilterByTableName(Consumer<TableInfo> consumer, String tableName, String... tableNames) throws ExecutionException, InterruptedException {
        try {
            // Runs before any task is submitted.
            JdbcUtil.checkMysqlConnectorJar();

            // javaBean需要得到 TableInfo，因此是阻塞生成
            Future<List<TableInfo>> listFuture = executorService.submit(new CreateJavaBeanTask(taskArgs));
            List<TableInfo> tableInfos = listFuture.get();

            if (tableInfos != null) {
                // Arrays.asList is fixed-size, so it is copied into an ArrayList before the
                // required first name is added.
                List<String> tableNameList = new ArrayList<>(Arrays.asList(tableNames));
                tableNameList.add(tableName);

                // Iterates the database tables rather than the requested names, so a name given
                // twice yields one set of tasks and a name with no table is skipped silently; the
                // consumer runs on the calling thread, where submit adds to futures.
                tableInfos.stream()
                        .filter(tableInfo -> tableNameList.contains(tableInfo.getTableName()))
                        .forEach(consumer);
            }
        } finally {
            awaitTasks();
        }
    }

    /**
     * Records the future so awaitTasks can wait on it and rethrow its failure.
     */
    private void submit(Runnable task) {
        futures.add(executorService.submit(task));
    }

    /**
     * 等待已提交的任务写完，任务失败时抛出 ExecutionException
     */
    private void awaitTasks() throws ExecutionException, InterruptedException {
        try {
            // Waits in submission order; the first failed task throws ExecutionException and later
            // futures are not waited on.
            for (Future<?> future : futures) {
                future.get();
            }
        } finally {
            // Cleared even on failure so a later call on the same instance starts with no stale
            // futures.
            futures.clear();
        }
    }

    /**
     * Collects the anchor class, JDBC config and optional CliConfig; all path derivation happens
     * in the outer constructor when build is called.
     */
    public static class Builder {
        private JdbcConfig jdbcConfig;
        private Class<?> aClass;
        private CliConfig cliConfig;

        public Builder(Class<?> aClass, JdbcConfig jdbcConfig) {
            this.jdbcConfig = jdbcConfig;
            this.aClass = aClass;
        }

        public Builder setCliConfig(CliConfig cliConfig) {
            this.cliConfig = cliConfig;
            return this;
        }

        /**
         * Each call creates a new instance with its own thread pool, separate from the singleton
         * held by getInstance.
         */
        public SpringBootCli build() {
            return new SpringBootCli(this);
        }
    }
}
