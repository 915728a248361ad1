/*
 * Reads all tables from the configured database, writes one bean class per table from the
 * Bean.java template, and returns the table list to the caller. As a Callable it lets SQLException
 * and write failures reach whoever runs it. The tests expect beans for every table even when other
 * output is limited to one.
 */
package com.lq.cli.mybatis;

import com.lq.cli.comment.TableTask;
import com.lq.cli.comment.TaskArgs;
import com.lq.cli.jdbc.JdbcUtil;
import com.lq.cli.jdbc.TableInfo;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 每张表生成 bean/类名.java，返回所有表
 */
public class CreateJavaBeanTask implements Callable<List<TableInfo>> {

    private final TaskArgs taskArgs;

    public CreateJavaBeanTask(TaskArgs taskArgs) {
        this.taskArgs = taskArgs;
    }

    @Override
    public List<TableInfo> call() throws Exception {
        List<TableInfo> tableInfos = JdbcUtil.getTableInfos(taskArgs.jdbcConfig);
        // The bean writing runs synchronously before the list is returned.
        new TableTask(taskArgs, tableInfos, "Bean.java", "${root}bean/${className}.java").run();
        return tableInfos;
    }
}
