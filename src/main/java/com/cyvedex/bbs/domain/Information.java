/*
 * Information post entity for bbs_information that also serves as the row model for Excel import
 * and export through the easypoi annotations. Bean validation requires categoryId and content to
 * be non-blank. Moderation state is kept in auditStatus, in the auto-audit flag with its failure
 * reason, and in the report, accepted and comment switches.
 */
package com.cyvedex.bbs.domain;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.simple.mybatis.annotation.Table;
import com.simple.mybatis.annotation.Transient;
import com.cyvedex.domain.GenericDomain;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.validator.constraints.NotBlank;

/**
 * 信息帖
 *
 */
@Setter
@Getter
@JsonInclude(Include.NON_NULL)
@ToString
@Table(name = "bbs_information")
public class Information extends GenericDomain{
	/**
	 * In the Excel sheet, the transient categoryName is column 0. It is followed by appellation,
	 * area code, phone, address, title, tag and content as orderNum 1 to 7, each 15 wide. All of
	 * these except title and tagInfo are flagged isImportField, so an import expects those columns
	 * to be present.
	 */
	private static final long serialVersionUID = 8192870733784073341L;

	/** 区域 */
	private String areaId;
	
	/** 分类 */
	@NotBlank(message = "栏目不能为空")
	private String categoryId;
			
	/** 创建人 */
	private String memberId;
	
	/** 信息类型 */
	private Integer type;
	
	/** 所属父级信息id */
	private String sourceId;

	/** 称呼 */
	@Excel(name = "称呼", orderNum = "1", isImportField = "true", width = 15)
	private String appellation;
	
	/** 区号 */
	@Excel(name = "区号", orderNum = "2", isImportField = "true", width = 15)
	private String areaCode;
	
	/** 手机号码 */
	@Excel(name = "手机号码", orderNum = "3", isImportField = "true", width = 15)
	private String phone;
	
	/** 详细地址 */
	@Excel(name = "详细地址", orderNum = "4", isImportField = "true", width = 15)
	private String address;

	/** 标题 */
	@Excel(name = "标题", orderNum = "5", width = 15)
	private String title;
	
	/** 标签 */
	@Excel(name = "标签", orderNum = "6", width = 15)
	private String tagInfo;
	
	/** 内容 */
	@Excel(name = "内容", orderNum = "7", width = 15, isImportField = "true")
	@NotBlank(message = "内容不能为空")
	private String content;
	
	/** 视频/图片 */
	private String imgUrl;
	
	/** 审核状态 */
	private Integer auditStatus;
	
	/** 是否自动审核通过 */
	private Boolean isAutoAudit;
	
	/** 未通过自动审核原因 */
	private String unAutoAuditedReason;
	
	/** 创建时间 */
	private Date createTime;
	
	/** 修改时间 */
	private Date updateTime;
	
	/** 服务器时间*/
	private Date serversCreateTime;
	
	/** 信息来源 */
	private String note;
	
	/** 是否举报过 */
	private Boolean isReportAudit;
	
	/** 是否被领取 */
	private Boolean isAccepted;
	
	/** 是否允许评论 */
	private Boolean isEnableComment;
	
	/** 是否开启评论审核 */
	private Boolean isEnableCommentAudit;
	
	/** 创建时间字符串，仅用于查询展示 **/
	@Transient
	private String createTimeStr;
	
	/** 栏目名称 */
	@Excel(name = "分类", orderNum = "0", isImportField = "true", width = 15)
	@Transient
	private String categoryName;
}
