package com.cyvedex;

import com.simple.mybatis.MyBatisJpaMapper;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.scheduling.annotation.EnableAsync;

/**
 * Entry class; its main method starts the service, with the mappers marked MyBatisJpaMapper and
 * the Async methods switched on.
 */
@SpringBootApplication
@EnableAsync
@MapperScan(basePackages = "com.cyvedex", annotationClass = MyBatisJpaMapper.class)
public class BbsBootApplication {

    public static void main(String[] args) {
        SpringApplication.run(BbsBootApplication.class, args);
    }

}
