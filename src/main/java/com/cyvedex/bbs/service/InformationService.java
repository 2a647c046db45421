/*
 * Manages forum posts: paging queries limited to the current app's non-deleted rows, creation with
 * defaults, and admin edits, deletes and audits. Creating a post runs init to assign an id and
 * defaults, inserts the post, then registers a SourceData entry keyed by the post id.
 * insertAdminInformation wraps that path and adds a PUBLISH record. Every admin action first
 * writes the post and then appends an intervene record holding the action type, the current
 * username and the post's createTime. The convertFormat helpers add a formatted createTimeStr to
 * each query row.
 */
package com.cyvedex.bbs.service;

import com.simple.mybatis.Bootmap;
import com.simple.mybatis.Page;
import com.cyvedex.base.advice.DateTimeUtil;
import com.cyvedex.base.domain.SourceData;
import com.cyvedex.base.enums.SourceTypeEnum;
import com.cyvedex.base.service.SourceDataService;
import com.cyvedex.bbs.domain.Information;
import com.cyvedex.bbs.enums.AdminInterveneSourceTypeEnum;
import com.cyvedex.bbs.enums.AdminInterveneTypeEnum;
import com.cyvedex.bbs.enums.InformationAuditStatusEnum;
import com.cyvedex.bbs.enums.InformationTypeEnum;
import com.cyvedex.bbs.persistence.InformationMapper;
import com.cyvedex.persistence.CrudMapper;
import com.cyvedex.service.BaseService;
import com.cyvedex.util.StringUtil;
import com.cyvedex.web.util.GuidGenerator;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class InformationService extends BaseService<Information>
{
	@Autowired
	private SourceDataService sourceDataService;
	@Autowired
	private AdminInterveneRecordService adminInterveneRecordService;
	
    @Override
    public CrudMapper<Information> getMapper() {
        return informationMapper;
    }
    
    /**
     * Also returned by getMapper as the mapper for Information.
     */
    @Autowired
    private InformationMapper informationMapper;

    
    public Bootmap getInformationWithMemberInfo(String id) {
    	return informationMapper.getInformationWithMemberInfo(id);
    }

    /**
     * 查找信息分页列表
     * @param page
     * @return
     */
	public List<Bootmap> selectInformationPage(Page page) {
		// Both paging queries overwrite any appId and isDeleted the caller put into the page, so
		// results are always limited to the current app's non-deleted posts.
		page.put("appId", getAppId());
		page.put("isDeleted", false);
		return informationMapper.selectInformationPage(page);
	}


	/**
	 * Uses the same scoping as selectInformationPage; only the mapper query differs.
	 */
	public List<Bootmap> selectJoinedPage(Page page) {
		page.put("appId", getAppId());
		page.put("isDeleted", false);
		return informationMapper.selectJoinedPage(page);
	}

	/**
	 * 初始化传递过来的参数
	 * @param information
	 */
	public Information init(Information information) {
		// A fresh id is generated on every call and replaces any id the caller set, so init must
		// run once per new post, before the insert.
		String id = GuidGenerator.generate();
		information.setId(id);

		// 类型为空或无效时，默认为文本类型
		if(information.getType() == null ||
			!InformationTypeEnum.isValid(information.getType())) {
			// When the type is missing or not a valid InformationTypeEnum value, the post becomes
			// text and its sourceId points to itself. For example, type null with generated id X
			// ends as type TEXT with sourceId X, while a valid type keeps the caller's sourceId.
			information.setType(InformationTypeEnum.TEXT.value());
			information.setSourceId(id);
		}

		if(StringUtil.isBlank(information.getAreaId())) {
			// A blank area id, as StringUtil judges it, falls back to this fixed default area.
			information.setAreaId("11111111111111111111111111111111");
		}
		// The report-audit and accepted flags and the server time are always reset for a new post.
		// isAutoAudit and auditStatus below keep caller values and only fill nulls, with true and
		// the AUDIT status.
		information.setIsReportAudit(true);
		information.setIsAccepted(false);
		information.setServersCreateTime(new Date());

		if(information.getIsAutoAudit() == null) {
			information.setIsAutoAudit(true);
		}
		if(information.getAuditStatus() == null) {
			information.setAuditStatus(InformationAuditStatusEnum.AUDIT.value());
		}
		return information;
	}

	/**
	 * 添加帖子
	 * @param information
	 */
	@Transactional
	public Information insertInformation(Information information) {
		// Order matters: init must assign the id before the insert, and the SourceData entry is
		// built from that id, the title and the appId. Inside the transaction, an unchecked
		// exception in either insert rolls both back.
		information = init(information);
		super.insert(information);
		SourceData sourceData = sourceDataService.create(information.getId(), SourceTypeEnum.BBS_INFORMATION.getIndex(), information.getTitle(), information.getAppId());
		sourceDataService.insert(sourceData);
		
		return information;
	}

	/**
	 * 管理系统新增帖子
	 * @param information
	 */
	@Transactional
	public void insertAdminInformation(Information information) {
		// Calls insertInformation inside this same transaction, then logs a PUBLISH record that
		// passes the post's createTime.
		insertInformation(information);
		adminInterveneRecordService.insertRecord(
			information.getId(),
			AdminInterveneSourceTypeEnum.INFORMATION.value(),
			AdminInterveneTypeEnum.PUBLISH.value(),
			authenticationUser.getUsername(),
				information.getCreateTime()
		);
	}

	@Transactional
	public void updateByAdmin(Information information) {
		// Updates the post and then logs an EDIT record, both in one transaction.
		super.updateSelective(information);
		adminInterveneRecordService.insertRecord(
			information.getId(),
			AdminInterveneSourceTypeEnum.INFORMATION.value(),
			AdminInterveneTypeEnum.EDIT.value(),
			authenticationUser.getUsername(),
				information.getCreateTime()
		);
	}

	/**
	 * 删除帖子
	 * @param information
	 */
	@Transactional
	public void deleteInformation(Information information) {
		// Sets the isDeleted flag on the passed object, while the stored row is changed through
		// updateDelete using only the id.
		information.setIsDeleted(true);
		super.updateDelete(information.getId());
		adminInterveneRecordService.insertRecord(
			information.getId(),
			AdminInterveneSourceTypeEnum.INFORMATION.value(),
			AdminInterveneTypeEnum.DELETE.value(),
			authenticationUser.getUsername(),
				information.getCreateTime()
		);
	}

	/**
	 * 审核不通过
	 * @param information
	 */
	public void unaudit(Information information) {
		// Sets the rejected status on the passed object before saving it, then logs an UNAUDIT
		// record.
		information.setAuditStatus(InformationAuditStatusEnum.UNAUDIT.value());
		super.updateSelective(information);
		adminInterveneRecordService.insertRecord(
			information.getId(),
			AdminInterveneSourceTypeEnum.INFORMATION.value(),
			AdminInterveneTypeEnum.UNAUDIT.value(),
			authenticationUser.getUsername(),
				information.getCreateTime()
		);
	}

	/**
	 * 审核通过
	 * @param information
	 */
	public void audit(Information information) {
		// Sets the approved status before saving, then logs an AUDIT record.
		information.setAuditStatus(InformationAuditStatusEnum.AUDIT.value());
		super.updateSelective(information);
		adminInterveneRecordService.insertRecord(
			information.getId(),
			AdminInterveneSourceTypeEnum.INFORMATION.value(),
			AdminInterveneTypeEnum.AUDIT.value(),
			authenticationUser.getUsername(),
				information.getCreateTime()
		);
	}

	public void reportAudit(Information information) {
		// reportAudit and reportUnAudit both mark the report as handled by setting isAccepted to
		// true. They differ only in isReportAudit, which is true here and false in reportUnAudit.
		information.setIsReportAudit(true);
		information.setIsAccepted(true);
		super.updateSelective(information);
		adminInterveneRecordService.insertRecord(
			information.getId(),
			AdminInterveneSourceTypeEnum.INFORMATION.value(),
			AdminInterveneTypeEnum.REPORT_AUDIT.value(),
			authenticationUser.getUsername(),
				information.getCreateTime()
		);
	}

	public void reportUnAudit(Information information) {
		information.setIsReportAudit(false);
		information.setIsAccepted(true);
		super.updateSelective(information);
		adminInterveneRecordService.insertRecord(
			information.getId(),
			AdminInterveneSourceTypeEnum.INFORMATION.value(),
			AdminInterveneTypeEnum.REPORT_UNAUDIT.value(),
			authenticationUser.getUsername(),
				information.getCreateTime()
		);
	}

	public List<Bootmap> convertFormatWithTimeZone(List<Bootmap> list, TimeZone timeZone) {
		// Rows are changed in place and the same list is returned. Each row gains createTimeStr,
		// formatted from its createTime in the given zone.
		for(Bootmap map : list) {
			Date createTime = map.getDate("createTime");
			map.put("createTimeStr",DateTimeUtil.convertFormatWithTimeZone(createTime, timeZone));
		}

		return list;
	}

	public List<Bootmap> convertFormat(List<Bootmap> list) {
		// Passes a null zone; DateTimeUtil.convertFormatWithTimeZone decides what that means.
		return convertFormatWithTimeZone(list, null);
	}
}
