/*
 * Before a handler runs, reads the user, organisation, root organisation, role and machine-type
 * headers. It converts them to numbers or a list and stores them as a HeaderInfo in RequestContext
 * for the current thread. A malformed numeric header throws NumberFormatException and aborts the
 * request. Otherwise the request always continues.
 */
package uml.tech.bigdata.vehicledistribution.config;

import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Component;
import org.springframework.web.servlet.HandlerInterceptor;

import uml.tech.bigdata.vehicledistribution.pojo.param.HeaderInfo;
import uml.tech.bigdata.vehicledistribution.util.JsonUtil;

/**
 * @Description 在执行controller方法之前就把用户信息赋值到requestContext
 */
@Component
public class RequestContextPreInterceptor implements HandlerInterceptor {
    Log log = LogFactory.get();
    private final RequestContext requestContext;
    private final JsonUtil jsonUtil;

    public RequestContextPreInterceptor(RequestContext requestContext, JsonUtil jsonUtil) {
        this.requestContext = requestContext;
        this.jsonUtil = jsonUtil;
    }

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        Long userId = getLongHeader(request, "user-id");
        Long orgId = getLongHeader(request, "org-id");
        Long rootOrgId = getLongHeader(request, "root-org-id");
        // role-ids is read as raw text and parsed below as a JSON list of Long, so "[3,7]" becomes
        // 3 and 7.
        String roleIds = request.getHeader("role-ids");
        Integer machineType = getIntegerHeader(request, "machine-type");
        HeaderInfo headerInfo = new HeaderInfo();
        headerInfo.setUserId(userId);
        headerInfo.setOrgId(orgId);
        headerInfo.setRootOrgId(rootOrgId);
        headerInfo.setMachineType(machineType);
        TypeReference<List<Long>> roleIdsType = new TypeReference<List<Long>>() {
        };
        headerInfo.setRoleIds(jsonUtil.parse(roleIds, roleIdsType));
        requestContext.put(headerInfo);
        // Always true, so this interceptor never stops a request by itself.
        return true;
    }


    /**
     * An absent header gives null. A present one must be a plain decimal number: "" or "12a" makes
     * parseLong throw NumberFormatException.
     */
    private Long getLongHeader(HttpServletRequest request, String key) {
        final String value = request.getHeader(key);
        if (value == null) {
            return null;
        }
        return Long.parseLong(value);
    }

    /**
     * Same rule as getLongHeader, but within int range: "3000000000" overflows and throws.
     */
    private Integer getIntegerHeader(HttpServletRequest request, String key) {
        final String value = request.getHeader(key);
        if (value == null) {
            return null;
        }
        return Integer.parseInt(value);
    }


}
