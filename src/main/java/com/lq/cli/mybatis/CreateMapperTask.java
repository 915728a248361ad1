/*
 * Per-table task that renders the Mapper.java template into mapper/<ClassName>Mapper.java under
 * the root package path, using TableTask for everything else.
 */
package com.lq.cli.mybatis;

import com.lq.cli.comment.TableTask;
import com.lq.cli.comment.TaskArgs;
import com.lq.cli.jdbc.TableInfo;

import java.util.List;

public class CreateMapperTask extends TableTask {

    public CreateMapperTask(TaskArgs taskArgs, List<TableInfo> tableInfos) {
        super(taskArgs, tableInfos, "Mapper.java", "${root}mapper/${className}Mapper.java");
    }
}
