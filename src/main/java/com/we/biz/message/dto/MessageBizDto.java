/*
 * A message record extended with the sender's avatar, role name and school name; Lombok's toString
 * here lists only these three fields and omits the inherited ones.
 */
package com.we.biz.message.dto;

import com.we.base.message.dto.MessageBaseDto;
import lombok.Data;

@Data
public class MessageBizDto extends MessageBaseDto {
    private String avatar;
    private String roleName;
    private String schoolName;
}
