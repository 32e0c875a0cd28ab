/*
 * Looks up one org by id; id is null when unset.
 */
package uml.tech.bigdata.vehicledistribution.pojo.request;

/**
 * 机构查询请求
 */
public class OrgReq {

  private Long id;

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }
}
