/*
 * Per-table task that writes <ClassName>Mapper.xml under the project's src/main/resources/mapper,
 * the folder application.xml names as the MyBatis mapper location.
 */
package com.lq.cli.mybatis;

import com.lq.cli.comment.TableTask;
import com.lq.cli.comment.TaskArgs;
import com.lq.cli.jdbc.TableInfo;

import java.util.List;

public class CreateMapperXmlTask extends TableTask {

    public CreateMapperXmlTask(TaskArgs taskArgs, List<TableInfo> tableInfos) {
        super(taskArgs, tableInfos, "Mapper.xml", "${project}/src/main/resources/mapper/${className}Mapper.xml");
    }
}
