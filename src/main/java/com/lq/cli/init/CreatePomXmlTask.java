/*
 * Writes the project's pom.xml from the pom.xml template. The artifactId is the project folder
 * name, and the library versions come from CliConfig. Optional dependency blocks for Druid, Log4j2
 * and Redis are rendered from their own templates and inserted, or left empty when their flags are
 * off.
 */
package com.lq.cli.init;

import com.lq.cli.comment.CliConfig;
import com.lq.cli.comment.FileUtil;
import com.lq.cli.comment.TaskArgs;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CreatePomXmlTask implements Runnable {

    private final TaskArgs taskArgs;

    public CreatePomXmlTask(TaskArgs taskArgs) {
        this.taskArgs = taskArgs;
    }

    @Override
    public void run() {
        CliConfig cliConfig = taskArgs.cliConfig;
        Map<String, String> vars = new HashMap<>();
        vars.put("package", taskArgs.packageName);
        // Only the last path element is used, so a project at /tmp/cli42 gives the artifactId
        // cli42.
        vars.put("artifactId", new File(taskArgs.projectPath).getName());
        vars.put("springBootVersion", cliConfig.getSpringBootVersion());
        vars.put("mybatisVersion", cliConfig.getMybatisVersion());
        vars.put("mysqlConnectorVersion", cliConfig.getMysqlConnectorVersion());
        vars.put("fastJsonVersion", cliConfig.getFastJsonVersion());
        vars.put("druidVersion", cliConfig.getDruidVersion());
        // Each block is rendered from the map as filled so far, so the version keys above are
        // already available. The outer template gets an empty string for any block whose flag is
        // off.
        vars.put("druid", cliConfig.isUseDruid() ? FileUtil.render("pom-druid.xml", vars) : "");
        vars.put("log4j2", cliConfig.isUseLog4j2() ? FileUtil.render("pom-log4j2.xml", vars) : "");
        vars.put("redis", cliConfig.isUseRedis() ? FileUtil.render("pom-redis.xml", vars) : "");
        FileUtil.write(taskArgs.projectPath + "/pom.xml", FileUtil.render("pom.xml", vars));
    }
}
