package com.cyvedex.base.controller;

import com.cyvedex.web.controller.SimpleController;

/**
 * The base of the comment controllers.
 */
public abstract class CommentControllerSupport extends SimpleController {
}
