/*
 * Empty parent interface that the DAO interfaces here extend; it declares no methods.
 */
package com.telvalor.dao.interfaces;

public interface IBaseDao {
}
