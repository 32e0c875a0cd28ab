package uml.tech.bigdata.vehicledistribution.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description 空字符串赋值为null避免类型转换异常，可标注在类、方法、字段和参数上
 */
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface EmptyCharsAnnotation {
    //默认true为转为null
    boolean resetNull() default true;
}
