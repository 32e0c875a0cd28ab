/*
 * Before a method annotated with EmptyCharsAnnotation runs, walks its arguments. For each argument
 * whose class also carries the annotation, it sets blank String fields to null by reflection. A
 * field opts out by carrying the annotation with resetNull set to false. Only fields declared on
 * the argument's own class are touched, not inherited ones. Exceptions are printed and swallowed,
 * so the advised method still runs.
 */
package uml.tech.bigdata.vehicledistribution.config;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * @Description 空字符串转成null：使用切面将请求参数中的空串转为null，避免后续对参数操作时因字段类型不同出现类型转换异常
 */
@Aspect
@Component
public class EmptyCharsAspect {


    /**
     * The pointcut binds the method's annotation to the second parameter, but its resetNull value
     * is not read here. Only the annotations on fields decide. A null argument throws inside the
     * filter; the outer catch absorbs it, so the arguments after it are left unchanged.
     */
    @Before(value = "@annotation(emptyCharsAnnotation)", argNames = "joinPoint,emptyCharsAnnotation")
    public void before(JoinPoint joinPoint, EmptyCharsAnnotation emptyCharsAnnotation) {
        try {
            Object[] args = joinPoint.getArgs();
            if (args == null || args.length == 0) {
                return;
            }
            Arrays.stream(args)
                    //类型上标注了EmptyCharsAnnotation的参数
                    .filter(obj -> obj.getClass().getAnnotation(EmptyCharsAnnotation.class) != null)
                    .forEach(obj -> {
                        Field[] fields = obj.getClass().getDeclaredFields();
                        if (fields.length == 0) {
                            return;
                        }
                        for (Field field : fields) {
                            EmptyCharsAnnotation annotation = field.getAnnotation(EmptyCharsAnnotation.class);
                            //字段未标注或resetNull为true时，空字符串转为null
                            if (annotation == null || annotation.resetNull()) {
                                Object value = null;
                                try {
                                    // setAccessible lets private fields be read and written. A
                                    // failed read leaves value null, so that field is skipped.
                                    field.setAccessible(true);
                                    value = field.get(obj);
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                                // hasText is false for empty and whitespace-only text, so "" and "
                                // " both become null, while " a " is kept.
                                if (value != null && (value instanceof String) && !StringUtils.hasText((String) value)) {
                                    try {
                                        field.set(obj, null);
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    }

                                }

                            }
                        }

                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
