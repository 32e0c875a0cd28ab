/*
 * Turns exceptions thrown during request handling into Result bodies, with the outcome carried in
 * the Result status and message. Most handlers are annotated to answer HTTP 200. Validation and
 * binding failures become status 1 with all messages joined by commas, business exceptions keep
 * their own code and message, and unreadable bodies get a fixed message. Any other exception
 * reports 503 in the body with its own message. Spring picks the most specific matching handler,
 * so the Exception handler only sees types no other method covers. Order(-1) ranks this advice
 * ahead of advice with a higher order value.
 */
package uml.tech.bigdata.vehicledistribution.config;

import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import org.springframework.core.annotation.Order;
import org.springframework.http.HttpStatus;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.validation.BindException;
import org.springframework.validation.ObjectError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

import uml.tech.bigdata.vehicledistribution.pojo.result.Result;

/**
 * @Description 异常捕获，如参数非空校验
 */
@RestControllerAdvice
//优先级
@Order(-1)
public class GlobalExceptionHandler {
    Log log = LogFactory.get();

    /**
     * 参数非空校验
     *
     * @param e
     * @return
     */
    @ExceptionHandler(MethodArgumentNotValidException.class)
    @ResponseStatus(code = HttpStatus.OK)
    @ResponseBody
    public Result handlerValidatorException(MethodArgumentNotValidException e) {
        return handleValidationException(e);
    }

    @ResponseStatus(code = HttpStatus.OK)
    @ResponseBody
    @ExceptionHandler({BindException.class})
    public Result handlerBindException(BindException e) {
        return handleValidationException(e);
    }

    /**
     * MethodArgumentNotValidException is passed here, so it is a BindException subtype and both
     * handlers share this formatting.
     */
    private Result handleValidationException(BindException e) {
        log.error(e);
        StringBuilder stringBuilder = new StringBuilder();
        for (ObjectError allError : e.getBindingResult().getAllErrors()) {
            // The comma goes before every message but the first. For example, errors "name is
            // required" and "age must be positive" give "name is required,age must be positive".
            if (stringBuilder.length() > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(allError.getDefaultMessage());
        }

        return new Result<>().failed(1, stringBuilder.toString());
    }

    @ResponseBody
    @ExceptionHandler(BizException.class)
    public Result handlerBizException(BizException e) {
        log.error(e.toString());
        Result result = new Result();
        // No ResponseStatus here, so the HTTP status is Spring's default for a normal return, and
        // the business code travels only in the body.
        result.setStatus(e.getErrorCode());
        result.setMessage(e.getErrorMsg());
        return result;
    }

    @ExceptionHandler(HttpMessageNotReadableException.class)
    @ResponseStatus(code = HttpStatus.OK)
    @ResponseBody
    public Result handlerHttpMessageNotReadableException(HttpMessageNotReadableException e) {
        log.error(e);
        Result result = new Result();
        result.setStatus(1);
        result.setMessage("请求参数不能为空");
        return result;
    }

    @ExceptionHandler(value = Exception.class)
    @ResponseStatus(code = HttpStatus.OK)
    @ResponseBody
    public Result handler(Exception e) {
        log.error(e);
        Result result = new Result();
        // 503 is placed only in the body's status field. The HTTP status stays 200 because of the
        // annotation above.
        result.setStatus(HttpStatus.SERVICE_UNAVAILABLE.value());

        if (e instanceof BindException) {
            result.setMessage(e.getMessage());
        } else {
            result.setMessage(e.getMessage());
        }
        return result;
    }
}
