/*
 * Looks up an organisation by id; the result carries its path.
 */
package uml.tech.bigdata.vehicledistribution.service;

import uml.tech.bigdata.vehicledistribution.pojo.result.OrgResult;

public interface IOrgService {

  /**
   * 获取机构信息
   */
  OrgResult getOrg(Long id);

}
