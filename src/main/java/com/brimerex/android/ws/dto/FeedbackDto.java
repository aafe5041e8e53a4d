/*
 * Carries a status and message; Lombok generates accessors and equality.
 */
package com.brimerex.android.ws.dto;

import lombok.Data;

@Data
public class FeedbackDto {

    private String status;
    private String message;

}
