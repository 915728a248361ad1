#!/usr/bin/env bash
# Generates the example project into $1 (default /tmp/cli-demo)
set -e
demo=${1:-/tmp/cli-demo}
cd "$(dirname "$0")/.."
mysql < example/schema.sql
mvn -B -q -ntp compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
classpath="target/classes:$(cat target/classpath.txt)"
javac --release 8 -cp "$classpath" -d "$demo/target/classes" example/Generator.java
java -cp "$demo/target/classes:$classpath" com.demo.Generator
cp example/DemoApplication.java "$demo/src/main/java/com/demo/"
