/*
 * Pairs each business error code with a default message, read through the public fields when a
 * BizException is built, as InvokeClientImpl does for INVOKE_ERROR.
 */
package uml.tech.bigdata.vehicledistribution.config;

/**
 * 业务异常码及提示信息
 */
public enum BizExceptionEnum {
    /**
     * 服务调用异常
     */
    INVOKE_ERROR(1000, "服务异常"),

    /**
     * 字典信息
     */
    VEHICLE_CATEGORY_INVALID(2001, "未知的车辆分类"),

    /**
     * 终端型号
     */
    TERMINAL_MODEL_DUPLICATE(3001, "终端型号名称相同"),
    ;

    public int errorCode;
    public String errorMsg;

    BizExceptionEnum(int errorCode, String errorMsg){
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
