CREATE TABLE IF NOT EXISTS bbs_information (
    id VARCHAR(64) PRIMARY KEY,
    app_id VARCHAR(64),
    is_deleted BOOLEAN NOT NULL DEFAULT FALSE,
    area_id VARCHAR(64),
    category_id VARCHAR(64),
    member_id VARCHAR(64),
    type INT,
    source_id VARCHAR(64),
    appellation VARCHAR(255),
    area_code VARCHAR(32),
    phone VARCHAR(32),
    address VARCHAR(255),
    title VARCHAR(255),
    tag_info VARCHAR(255),
    content TEXT,
    img_url TEXT,
    audit_status INT,
    is_auto_audit BOOLEAN,
    un_auto_audited_reason VARCHAR(255),
    create_time DATETIME(3),
    update_time DATETIME(3),
    servers_create_time DATETIME(3),
    note VARCHAR(255),
    is_report_audit BOOLEAN,
    is_accepted BOOLEAN,
    is_enable_comment BOOLEAN,
    is_enable_comment_audit BOOLEAN
);

CREATE TABLE IF NOT EXISTS bbs_report (
    id VARCHAR(64) PRIMARY KEY,
    app_id VARCHAR(64),
    is_deleted BOOLEAN NOT NULL DEFAULT FALSE,
    create_time DATETIME(3),
    source_id VARCHAR(64),
    source_type INT,
    report_member_id VARCHAR(64),
    report_reason VARCHAR(255),
    other_reason TEXT,
    server_time DATETIME(3)
);

CREATE TABLE IF NOT EXISTS admin_intervene_record (
    id VARCHAR(64) PRIMARY KEY,
    app_id VARCHAR(64),
    is_deleted BOOLEAN NOT NULL DEFAULT FALSE,
    create_time DATETIME(3),
    source_id VARCHAR(64),
    source_type INT,
    intervene_type INT,
    intervener_name VARCHAR(255),
    server_time DATETIME(3)
);

CREATE TABLE IF NOT EXISTS sensitive_word (
    id VARCHAR(64) PRIMARY KEY,
    word VARCHAR(255) NOT NULL
);

CREATE TABLE IF NOT EXISTS bbs_point_setting (
    id VARCHAR(64) PRIMARY KEY,
    reply_point INT,
    reply_point_per_day INT,
    valid_reply_length INT,
    publish_topic_point INT,
    publish_topic_point_per_day INT,
    share_topic_point INT,
    share_topic_point_per_day INT,
    topic_praised_point INT,
    topic_praised_point_per_day INT,
    valid_praise_quantity INT,
    topic_reply_point INT,
    topic_reply_point_per_day INT,
    valid_reply_quantity INT
);

CREATE TABLE IF NOT EXISTS bbs_point_process (
    id VARCHAR(64) PRIMARY KEY,
    action VARCHAR(32),
    quantity INT,
    point INT,
    source_id VARCHAR(64),
    source_type VARCHAR(32),
    create_time DATETIME(3)
);

CREATE TABLE IF NOT EXISTS bbs_comment (
    id VARCHAR(64) PRIMARY KEY,
    app_id VARCHAR(64),
    is_deleted BOOLEAN NOT NULL DEFAULT FALSE,
    create_time DATETIME(3),
    source_id VARCHAR(64),
    member_id VARCHAR(64),
    content TEXT,
    audit_status INT
);

CREATE TABLE IF NOT EXISTS bbs_praise (
    id VARCHAR(64) PRIMARY KEY,
    app_id VARCHAR(64),
    is_deleted BOOLEAN NOT NULL DEFAULT FALSE,
    source_id VARCHAR(64),
    member_id VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS source_data (
    id VARCHAR(64) PRIMARY KEY,
    app_id VARCHAR(64),
    is_deleted BOOLEAN NOT NULL DEFAULT FALSE,
    source_id VARCHAR(64),
    source_type INT,
    title VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS wechat_qrcode (
    id VARCHAR(64) PRIMARY KEY,
    app_id VARCHAR(64),
    is_deleted BOOLEAN NOT NULL DEFAULT FALSE,
    obj_id VARCHAR(64),
    obj_type INT,
    scene_id INT,
    img_url TEXT
);

CREATE TABLE IF NOT EXISTS wx_app (
    id VARCHAR(64) PRIMARY KEY,
    app_id VARCHAR(64),
    is_deleted BOOLEAN NOT NULL DEFAULT FALSE,
    service_type INT,
    wx_app_id VARCHAR(64),
    secret VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS points_flow (
    id VARCHAR(64) PRIMARY KEY,
    app_id VARCHAR(64),
    is_deleted BOOLEAN NOT NULL DEFAULT FALSE,
    create_time DATETIME(3),
    user_id VARCHAR(64),
    amount INT,
    detail TEXT,
    type VARCHAR(32),
    business_id VARCHAR(64),
    business_type VARCHAR(32)
);

CREATE TABLE IF NOT EXISTS common_point_setting (
    id VARCHAR(64) PRIMARY KEY,
    app_id VARCHAR(64),
    is_deleted BOOLEAN NOT NULL DEFAULT FALSE,
    finish_profile_point INT
);

CREATE TABLE IF NOT EXISTS app_ability (
    app_id VARCHAR(64),
    code VARCHAR(64),
    is_open BOOLEAN NOT NULL DEFAULT FALSE,
    PRIMARY KEY (app_id, code)
);

CREATE TABLE IF NOT EXISTS member (
    id VARCHAR(64) PRIMARY KEY,
    name VARCHAR(255),
    avatar TEXT
);
