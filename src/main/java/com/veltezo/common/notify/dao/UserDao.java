package com.veltezo.common.notify.dao;

import org.apache.ibatis.annotations.Select;

/**
 * dao层 连接数据库，查询接收消息用户的地址码
 *
 */
public interface UserDao {

    /**
     * 根据查询类型查询对应接收用户的地址码
     *
     * @param userType 查询类型
     * @return 接收用户的地址码集合
     */
    @Select("select address from notify_users_config where user_type=#{userType} and del_flag=0")
    String queryByNotifyType(int userType);

}
