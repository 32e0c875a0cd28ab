/*
 * Holds the organisation path that cascade queries pass on as orgPath.
 */
package uml.tech.bigdata.vehicledistribution.pojo.result;

public class OrgResult {

  private String orgPath;

  public String getOrgPath() {
    return orgPath;
  }

  public void setOrgPath(String orgPath) {
    this.orgPath = orgPath;
  }
}
