/*
 * Stand-in for the base answer codes of the company's common library; the codes that this program
 * uses are declared in its own subclass.
 */
package com.elreno.common.constant;

public class BaseRspConstants {
}
