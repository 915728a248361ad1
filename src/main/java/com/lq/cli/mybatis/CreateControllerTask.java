/*
 * Per-table task that renders the Controller.java template into
 * controller/<ClassName>Controller.java under the root package path; all other behaviour comes
 * from TableTask.
 */
package com.lq.cli.mybatis;

import com.lq.cli.comment.TableTask;
import com.lq.cli.comment.TaskArgs;
import com.lq.cli.jdbc.TableInfo;

import java.util.List;

public class CreateControllerTask extends TableTask {

    public CreateControllerTask(TaskArgs taskArgs, List<TableInfo> tableInfos) {
        super(taskArgs, tableInfos, "Controller.java", "${root}controller/${className}Controller.java");
    }
}
