// Stands in for com.dh.DpsdkCore.Login_Info_t of the video platform's native SDK (not served by any
// registry here): the server and account a login is made to.
package com.dh.DpsdkCore;

public class Login_Info_t {
    public byte[] szIp;
    public int nPort;
    public byte[] szUsername;
    public byte[] szPassword;
    public int nProtocol;
}
