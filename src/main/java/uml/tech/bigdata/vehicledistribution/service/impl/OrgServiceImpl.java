/*
 * Looks up an organisation by id with one synchronous call to the configured org app and method,
 * and maps the reply onto OrgResult.
 */
package uml.tech.bigdata.vehicledistribution.service.impl;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import uml.tech.bigdata.vehicledistribution.config.IInvokeClient;
import uml.tech.bigdata.vehicledistribution.pojo.request.OrgReq;
import uml.tech.bigdata.vehicledistribution.pojo.result.OrgResult;
import uml.tech.bigdata.vehicledistribution.service.IOrgService;

@Service
public class OrgServiceImpl implements IOrgService {

  private final IInvokeClient invokeClient;

  @Value("${service.app.org.id}")
  private String appId;

  @Value("${service.app.org.method.get}")
  private String methodGet;

  public OrgServiceImpl(IInvokeClient invokeClient) {
    this.invokeClient = invokeClient;
  }

  @Override
  public OrgResult getOrg(Long id) {
    OrgReq orgReq = new OrgReq();
    orgReq.setId(id);
    // A plain Class is enough here because OrgResult is not generic; AreaCountServiceImpl treats a
    // null result as having no path.
    return invokeClient.syncInvoke(appId, methodGet, orgReq, OrgResult.class);
  }
}
