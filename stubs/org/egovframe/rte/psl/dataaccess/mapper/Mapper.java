/*
 * Stand-in for eGovFrame's runtime (org.egovframe.rte), which no registry here serves.
 * Marks a MyBatis mapper interface; its value is the bean name that the mapper is registered under.
 */
package org.egovframe.rte.psl.dataaccess.mapper;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Component;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Component
public @interface Mapper {

	String value() default "";

}
