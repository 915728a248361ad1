<?xml version="1.0" encoding="UTF-8"?>
<!DOCTYPE mapper PUBLIC "-//mybatis.org//DTD Mapper 3.0//EN" "http://mybatis.org/dtd/mybatis-3-mapper.dtd">
<mapper namespace="${package}.mapper.${className}Mapper">
    <resultMap id="BaseResultMap" type="${package}.bean.${className}">
${resultMap}    </resultMap>
    <insert id="insert" useGeneratedKeys="true" keyProperty="${idField}">
        INSERT INTO ${tableName} (${columns}) VALUES (${values})
    </insert>
    <delete id="deleteById">
        DELETE FROM ${tableName} WHERE ${idColumn} = #{id}
    </delete>
    <update id="updateById">
        UPDATE ${tableName} SET ${sets} WHERE ${idColumn} = #{${idField}}
    </update>
    <select id="selectById" resultMap="BaseResultMap">
        SELECT * FROM ${tableName} WHERE ${idColumn} = #{id}
    </select>
    <select id="selectAll" resultMap="BaseResultMap">
        SELECT * FROM ${tableName}
    </select>
</mapper>
