/*
 * Bean Validation constraint for String fields. The nested Validator reads the annotation's flag
 * once in initialize and applies it to every value.
 */
package com.cyvedex.validation.constraints;

import com.cyvedex.util.StringUtil;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;
import javax.validation.Payload;

/**
 * A String that is a non-negative whole number. A blank value is valid only when
 * regardBlankAsDefaultValue is true.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@Constraint(validatedBy = UnsignedInteger.Validator.class)
public @interface UnsignedInteger {

	boolean regardBlankAsDefaultValue() default true;

	String message() default "必须是非负整数";

	Class<?>[] groups() default {};

	Class<? extends Payload>[] payload() default {};

	class Validator implements ConstraintValidator<UnsignedInteger, String> {
		private boolean regardBlankAsDefaultValue;

		@Override
		public void initialize(UnsignedInteger annotation) {
			// Cached here because isValid runs per value and only gets the value and context.
			regardBlankAsDefaultValue = annotation.regardBlankAsDefaultValue();
		}

		@Override
		public boolean isValid(String value, ConstraintValidatorContext context) {
			if (StringUtil.isBlank(value)) {
				return regardBlankAsDefaultValue;
			}
			// At most nine digits, so the value always fits in an int: 999999999 passes and
			// 1234567890 fails. A sign, a point or a space also fails, while leading zeros such as
			// 007 pass.
			return value.matches("\\d{1,9}");
		}
	}
}
