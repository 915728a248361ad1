CREATE DATABASE IF NOT EXISTS cli_example;
USE cli_example;
DROP TABLE IF EXISTS user_info, tag;
CREATE TABLE user_info (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    user_name VARCHAR(64) NOT NULL COMMENT '用户名',
    age INT COMMENT '年龄',
    created_at DATETIME COMMENT '创建时间',
    balance DECIMAL(10, 2) COMMENT '余额'
);
CREATE TABLE tag (
    id INT PRIMARY KEY,
    content TEXT
);
