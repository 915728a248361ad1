/*
 * Per-table task that renders the RedisConfig.java template into
 * config/<ClassName>RedisConfig.java under the root package path, using TableTask for everything
 * else.
 */
package com.lq.cli.other;

import com.lq.cli.comment.TableTask;
import com.lq.cli.comment.TaskArgs;
import com.lq.cli.jdbc.TableInfo;

import java.util.List;

public class CreateRedisConfigTask extends TableTask {

    public CreateRedisConfigTask(TaskArgs taskArgs, List<TableInfo> tableInfos) {
        super(taskArgs, tableInfos, "RedisConfig.java", "${root}config/${className}RedisConfig.java");
    }
}
