/*
 * ProfileCell subclass that adds no members or constructor arguments.
 */
package com.cydara.mytvsuper.atv.model

class BackCell(): ProfileCell()
