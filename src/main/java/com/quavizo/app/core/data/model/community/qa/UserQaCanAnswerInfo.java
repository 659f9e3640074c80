package com.quavizo.app.core.data.model.community.qa;

/**
 * Payload of the "questions I can answer" answer.
 */
public class UserQaCanAnswerInfo {
}
