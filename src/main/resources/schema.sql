create table if not exists notify_users_config (
    user_type int not null,
    address varchar(2000) not null,
    del_flag int not null default 0
);

create table if not exists uv_statistic (
    uid int,
    name varchar(255),
    time varchar(19),
    sys varchar(255),
    method varchar(255),
    description varchar(255),
    url varchar(2000)
);
