/*
 * Mutable holder of the configuration and paths that every generation task reads. Its fields are
 * assigned directly.
 */
package com.lq.cli.comment;

import com.lq.cli.jdbc.JdbcConfig;

public class TaskArgs {
    public JdbcConfig jdbcConfig;
    public CliConfig cliConfig;
    public String projectPath;
    public String rootPackagePath;
    public String packageName;
}
