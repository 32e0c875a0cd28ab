/*
 * Holds the caller's identity as read from the request: user, its org and root org, machine type
 * and role ids. Every field is a boxed type or a list, so a missing value leaves null rather than
 * zero or an empty list.
 */
package uml.tech.bigdata.vehicledistribution.pojo.param;

import java.util.List;

/**
 * 请求头中的用户信息
 */
public class HeaderInfo {

  private Long userId;

  private Long orgId;

  private Long rootOrgId;

  private Integer machineType;

  private List<Long> roleIds;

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

  public Long getRootOrgId() {
    return rootOrgId;
  }

  public void setRootOrgId(Long rootOrgId) {
    this.rootOrgId = rootOrgId;
  }

  public Integer getMachineType() {
    return machineType;
  }

  public void setMachineType(Integer machineType) {
    this.machineType = machineType;
  }

  public List<Long> getRoleIds() {
    return roleIds;
  }

  public void setRoleIds(List<Long> roleIds) {
    this.roleIds = roleIds;
  }
}
