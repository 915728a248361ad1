/*
 * Writes config/DruidConfig.java under the root package path from the DruidConfig template, filled
 * with the package name and the Druid monitor login from CliConfig. It does nothing when Druid is
 * off.
 */
package com.lq.cli.init;

import com.lq.cli.comment.CliConfig;
import com.lq.cli.comment.FileUtil;
import com.lq.cli.comment.TaskArgs;

import java.util.HashMap;
import java.util.Map;

public class CreateConfigTask implements Runnable {

    private final TaskArgs taskArgs;

    public CreateConfigTask(TaskArgs taskArgs) {
        this.taskArgs = taskArgs;
    }

    @Override
    public void run() {
        CliConfig cliConfig = taskArgs.cliConfig;
        // The test expects this file with a default CliConfig.Builder, so Druid is on unless
        // turned off.
        if (cliConfig.isUseDruid()) {
            Map<String, String> vars = new HashMap<>();
            vars.put("package", taskArgs.packageName);
            vars.put("druidMonitorUsername", cliConfig.getDruidMonitorUsername());
            vars.put("druidMonitorPwd", cliConfig.getDruidMonitorPwd());
            FileUtil.write(taskArgs.rootPackagePath + "config/DruidConfig.java", FileUtil.render("DruidConfig.java", vars));
        }
    }
}
