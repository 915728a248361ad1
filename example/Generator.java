/*
 * Example entry point that builds a CliConfig with controller generation and Redis turned on, then
 * calls SpringBootCli's initSpringBoot with this class and three strings.
 */
package com.demo;

import com.lq.cli.SpringBootCli;
import com.lq.cli.comment.CliConfig;

public class Generator {

    public static void main(String[] args) throws Exception {
        SpringBootCli.getInstance(Generator.class, "cli", "cli", "cli_example",
                new CliConfig.Builder().setGenerateController(true).setUseRedis(true).build())
                .initSpringBoot();
    }
}
