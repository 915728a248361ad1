package ${package}.config;

import ${package}.bean.${className};
import com.alibaba.fastjson.support.spring.FastJsonRedisSerializer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.StringRedisSerializer;

@Configuration
public class ${className}RedisConfig {

    @Bean
    public RedisTemplate<String, ${className}> ${beanName}RedisTemplate(RedisConnectionFactory factory) {
        RedisTemplate<String, ${className}> template = new RedisTemplate<>();
        template.setConnectionFactory(factory);
        template.setKeySerializer(new StringRedisSerializer());
        template.setValueSerializer(new FastJsonRedisSerializer<>(${className}.class));
        return template;
    }
}
