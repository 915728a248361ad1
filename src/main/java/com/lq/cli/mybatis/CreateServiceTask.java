/*
 * Per-table task that renders the Service.java template into service/<ClassName>Service.java under
 * the root package path, using TableTask for everything else.
 */
package com.lq.cli.mybatis;

import com.lq.cli.comment.TableTask;
import com.lq.cli.comment.TaskArgs;
import com.lq.cli.jdbc.TableInfo;

import java.util.List;

public class CreateServiceTask extends TableTask {

    public CreateServiceTask(TaskArgs taskArgs, List<TableInfo> tableInfos) {
        super(taskArgs, tableInfos, "Service.java", "${root}service/${className}Service.java");
    }
}
