/*
 * Paged vehicle list request that carries user, org id, org path and its own page fields, instead
 * of extending PageParam as VehicleListParam does. Boxed fields stay null when not set, so any
 * defaults must come from whoever reads them.
 */
package uml.tech.bigdata.vehicledistribution.pojo.request;

/**
 * 车辆列表查询请求
 */
public class VehicleListReq {

  private Long userId;

  private Long orgId;

  private String orgPath;

  private Integer pageNum;

  private Integer pageSize;

  public Long getUserId() {
    return userId;
  }

  public void setUserId(Long userId) {
    this.userId = userId;
  }

  public Long getOrgId() {
    return orgId;
  }

  public void setOrgId(Long orgId) {
    this.orgId = orgId;
  }

  public String getOrgPath() {
    return orgPath;
  }

  public void setOrgPath(String orgPath) {
    this.orgPath = orgPath;
  }

  public Integer getPageNum() {
    return pageNum;
  }

  public void setPageNum(Integer pageNum) {
    this.pageNum = pageNum;
  }

  public Integer getPageSize() {
    return pageSize;
  }

  public void setPageSize(Integer pageSize) {
    this.pageSize = pageSize;
  }
}
