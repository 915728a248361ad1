#!/usr/bin/env bash
# MariaDB (the MySQL server) on localhost:3306, test user cli/cli, then the tests
set -e
command -v mariadbd >/dev/null || { apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server; }
mysqladmin ping >/dev/null 2>&1 || service mariadb start
mysql -e "CREATE USER IF NOT EXISTS 'cli'@'localhost' IDENTIFIED BY 'cli'; GRANT ALL ON *.* TO 'cli'@'localhost'"
mvn -B -ntp test
