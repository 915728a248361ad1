/*
 * Guards Redis config generation by reading the target project's pom.xml and throwing
 * IllegalStateException when a needed dependency is missing.
 */
package com.lq.cli.comment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class CheckUtil {

    private final TaskArgs taskArgs;

    public CheckUtil(TaskArgs taskArgs) {
        this.taskArgs = taskArgs;
    }

    /**
     * 生成的 redis 配置需要这两个依赖
     */
    public void checkRedis() throws IOException {
        // The pom is decoded with the platform default charset and searched as plain text.
        String pom = new String(Files.readAllBytes(Paths.get(taskArgs.projectPath, "pom.xml")));
        for (String artifactId : new String[]{"spring-boot-starter-data-redis", "fastjson"}) {
            // The match is literal, so only the exact form <artifactId>name</artifactId> counts.
            // The loop stops at the first missing artifact, so the message names only that one,
            // which the test checks.
            if (!pom.contains("<artifactId>" + artifactId + "</artifactId>")) {
                throw new IllegalStateException("pom.xml 缺少依赖 " + artifactId + "，无法生成 redis 配置");
            }
        }
    }
}
